/*
 * A single shared Observable. Calling setChanged before each notify means every setLoggedIn
 * reaches all observers with the Boolean state.
 */
package login;

import java.util.Observable;

/**
 * 登录状态，登录或退出时通知观察者
 */
public class LoginStateObservable extends Observable {
    private static final LoginStateObservable INSTANCE = new LoginStateObservable();

    public static LoginStateObservable getInstance() {
        return INSTANCE;
    }

    public void setLoggedIn(boolean loggedIn) {
        setChanged();
        notifyObservers(loggedIn);
    }
}
