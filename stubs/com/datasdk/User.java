// Stand-in for the channel SDK (com.datasdk), not the SDK: a sign-in and billing service that no
// registry serves. Only what basic_sdk calls; it answers through the notifiers set on DataSdk.
package com.datasdk;

import android.app.Activity;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.UserInfo;

public class User {
    private static final User instance = new User();

    /** The channel's signed-in account; only a test sets it. */
    public UserInfo account;
    public GameRoleInfo roleInfo;
    public boolean createRole;
    public boolean levelUp;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        final UserInfo account = this.account;
        DataSdk.answer(() -> {
            if (account == null) {
                DataSdk.getInstance().loginNotifier.onCancel();
            } else {
                DataSdk.getInstance().loginNotifier.onSuccess(account);
            }
        });
    }

    public void logout(Activity activity) {
        account = null;
        DataSdk.answer(() -> DataSdk.getInstance().logoutNotifier.onSuccess());
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole, boolean levelUp) {
        this.roleInfo = roleInfo;
        this.createRole = createRole;
        this.levelUp = levelUp;
    }
}
