/*
 * Application subclass that the app's application classes can extend; it adds no behavior of its
 * own.
 */
package com.lorvaria.cleaner.application

import android.app.Application

open class BaseApplication : Application()
