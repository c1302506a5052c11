package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the UROI ad statistics enums (an analytics service): types only, as the app uses them.
 */
public class UROIAdEnum {
    public enum Operate {}

    public enum ADN {}

    public enum UnionType {}

    public enum Channel {}
}
