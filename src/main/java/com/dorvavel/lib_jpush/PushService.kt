/*
 * JCommonService subclass with an empty body; all behaviour is inherited.
 */
package com.dorvavel.lib_jpush

import cn.jpush.android.service.JCommonService

class PushService:JCommonService()
