/*
 * Declares a service interface that has no methods.
 */
package com.solbetor.platform.api

interface LogService
