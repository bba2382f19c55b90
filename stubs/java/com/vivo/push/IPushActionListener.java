/* Stand-in for the vivo push SDK (outside code and a server that can't be had): a small working replacement with only what servicecore calls. */
package com.vivo.push;

public interface IPushActionListener {
    /** 0 when the action took effect, else the reason it did not. */
    void onStateChanged(int state);
}
