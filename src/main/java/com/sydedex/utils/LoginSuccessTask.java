/*
 * Posted to the UI thread after login loading and contact sync succeed; its run does nothing.
 */
package com.sydedex.utils;

class LoginSuccessTask implements Runnable {
    final LoginCallback callback;

    LoginSuccessTask(LoginCallback loginCallback)
    {
        super();
        this.callback = loginCallback;
    }

    public void run()
    {
    }
}
