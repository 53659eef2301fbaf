/*
 * Event carrying one string; the font dialog posts it after saving a newly chosen font.
 */
package com.demo.demosecretdiary.main.event;

public class MessageEvent {

    public String message;

    public MessageEvent(String str) {
        this.message = str;
    }
}
