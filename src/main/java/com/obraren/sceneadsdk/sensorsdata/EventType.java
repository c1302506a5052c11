/*
 * Fixed set of event kinds; each carries its wire name and two flags marking it as a track event
 * or a profile event, and each constant sets exactly one of the two flags.
 */
package com.obraren.sceneadsdk.sensorsdata;

public enum EventType {

    TRACK("track",true,false),
    PROFILE_SET("profile_set",false,true),
    PROFILE_SET_ONCE("profile_set_once",false,true),
    ;

    private String eventType;
    private boolean track;
    private boolean profile;

    EventType(String eventType,boolean track,boolean profile){
        this.eventType = eventType;
        this.track = track;
        this.profile = profile;
    }

    public String getEventType(){
        return this.eventType;
    }

    public boolean isTrack(){
        return this.track;
    }

    public boolean isProfile(){
        return this.profile;
    }

}
