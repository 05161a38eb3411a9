/*
 * Stand-in for the DiDi login SDK's user manager (no registry serves it): the login user is the
 * UserInfoService registered with ServiceRegistry, else the first one ServiceLocator finds, else
 * there is none (null).
 */
package com.fenrano.api;

import com.didichuxing.foundation.spi.ServiceRegistry;

public class LoginUserManager {
    private static final LoginUserManager INSTANCE = new LoginUserManager();

    public static LoginUserManager getInstance() {
        return INSTANCE;
    }

    public LoginUser getLoginUser() {
        UserInfoService service = ServiceRegistry.get(UserInfoService.class);
        if (service == null) {
            service = ServiceLocator.load(UserInfoService.class).get();
        }
        return service != null ? new LoginUser(service) : null;
    }
}
