package com.chad.library.adapter.base.util;

/**
 * Stand-in for BRVAH's item provider error (BRVAH isn't served).
 */
public class ItemProviderException extends IllegalArgumentException {
    public ItemProviderException(String message) {
        super(message);
    }
}
