/*
 * Stand-in for the JPush push-notification SDK (not distributed through any registry): the base
 * service apps subclass. It does nothing and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
