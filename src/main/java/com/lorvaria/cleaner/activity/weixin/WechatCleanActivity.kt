package com.lorvaria.cleaner.activity.weixin

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class WechatCleanActivity : AppCompatActivity()
