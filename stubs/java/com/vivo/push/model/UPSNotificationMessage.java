/* Stand-in for the vivo push SDK (outside code and a server that can't be had): a small working replacement with only what servicecore calls. */
package com.vivo.push.model;

/** A notification that the user clicked. */
public class UPSNotificationMessage {
    private final String title;
    private final String content;

    public UPSNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
