package com.lorvaria.cleaner.boost

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class CPUCoolerActivity : AppCompatActivity()
