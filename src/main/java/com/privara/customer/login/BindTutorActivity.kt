/*
 * The login's "bind my mentor" step is the mentor screen itself: the inviter's code is looked up and
 * bound there, and the screen answers 200 once bound, so the login chain closes behind it.
 */
package com.privara.customer.login

import com.privara.customer.mine.TeacherActivity

typealias BindTutorActivity = TeacherActivity
