package com.obraren.wifi_safe.activity

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class WifiDetectActivity : AppCompatActivity()
