package com.lorvaria.cleaner.appmanager

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class AppManageActivity : AppCompatActivity()
