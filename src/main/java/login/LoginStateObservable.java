package login;

import java.util.Observable;

/**
 * 登录状态，登录或退出时通知观察者
 */
public class LoginStateObservable extends Observable {
    private static final LoginStateObservable INSTANCE = new LoginStateObservable();
    private boolean loggedIn;

    public static LoginStateObservable getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        setChanged();
        notifyObservers(loggedIn);
    }
}
