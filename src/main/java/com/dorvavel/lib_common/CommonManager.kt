/*
 * Declares an empty class with no members or behavior.
 */
package com.dorvavel.lib_common

class CommonManager
