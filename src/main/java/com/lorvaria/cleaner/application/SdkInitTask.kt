/*
 * Posted by CleanerApplication.onCreate, this enables DeferredInitializer and then starts it.
 */
package com.lorvaria.cleaner.application

import unnamed.DeferredInitializer

object SdkInitTask : Runnable {

    override fun run() {
        DeferredInitializer.setEnabled(true)
        DeferredInitializer.start()
    }
}
