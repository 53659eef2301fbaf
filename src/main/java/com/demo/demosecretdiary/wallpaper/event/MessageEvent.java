/*
 * Event posted on the EventBus after the wallpaper setting changes.
 */
package com.demo.demosecretdiary.wallpaper.event;

public class MessageEvent {

    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
