/*
 * Groups single-method interfaces through which callers supply the phone, user id, city id,
 * session id and the value read by getOmegaId on demand. Only UserIdProvider has a static holder,
 * userIdProvider, and it starts out null.
 */
package com.fenrano.api;

public class Providers {
	public static interface PhoneProvider {
		public String getPhone();
	}

	public static interface UserIdProvider {
        public String getUserId();
    }

    public static interface CityIdProvider {
        public int getCityId();
    }
    
    public static interface SessionIdProvider {
    	public String getSessionId();
    }
    
    public static interface OmegaIdProvider {
    	public String getOmegaId();
    }
    
	public static UserIdProvider userIdProvider;
}
