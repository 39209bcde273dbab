/*
 * Declares an empty class that has no members or behaviour of its own.
 */
package com.dorvavel.lib_base

class BaseManager
