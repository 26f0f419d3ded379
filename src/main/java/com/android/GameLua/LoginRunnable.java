package com.android.GameLua;

/* Hands the login result over to the game thread. */
class LoginRunnable implements Runnable {
    LoginRunnable(final String pass) {
        this.pass = pass;
    }
    
    public void run() {
        JniTestHelper.setJstfLoginBack(this.pass);
    }
    
    final String pass;
}
