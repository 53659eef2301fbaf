/*
 * Event object holding a single string in its public value field.
 */
package com.demo.demosecretdiary.main.event;

public class TextEvent {

    public String value;

    public TextEvent(String value) {
        this.value = value;
    }
}
