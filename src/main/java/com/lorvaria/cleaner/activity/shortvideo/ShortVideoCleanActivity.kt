package com.lorvaria.cleaner.activity.shortvideo

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class ShortVideoCleanActivity : AppCompatActivity()
