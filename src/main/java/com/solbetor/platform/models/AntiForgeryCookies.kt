/*
 * Holds two nullable, mutable cookies, one for CSRF and one for XSRF.
 */
package com.solbetor.platform.models

data class AntiForgeryCookies(var csrfCookie: Cookie?, var xsrfCookie: Cookie?)
