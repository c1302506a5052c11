package com.lorvaria.cleaner.duplicate.activity

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class DuplicatePhotoActivity : AppCompatActivity()
