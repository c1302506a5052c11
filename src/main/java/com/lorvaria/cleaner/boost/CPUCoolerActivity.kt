package com.lorvaria.cleaner.boost

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** Its title, from the manifest label, shows in the action bar. */
@Route(path = "/boost/CPUSpeedCoolerActivity")
class CPUCoolerActivity : AppCompatActivity()
