package com.lorvaria.cleaner.virus

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class VirusScanActivity : AppCompatActivity()
