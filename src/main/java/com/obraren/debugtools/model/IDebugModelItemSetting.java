package com.obraren.debugtools.model;

/**
 * 调试项的设置
 */
public interface IDebugModelItemSetting {
}
