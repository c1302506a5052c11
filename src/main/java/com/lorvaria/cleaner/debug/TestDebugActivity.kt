package com.lorvaria.cleaner.debug

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class TestDebugActivity : AppCompatActivity()
