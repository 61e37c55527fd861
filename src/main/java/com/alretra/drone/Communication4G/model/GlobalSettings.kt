/*
 * The 4G link's app-wide settings object; the application creates it on first read of its
 * globalSettings property and keeps that one instance.
 */
package com.alretra.drone.Communication4G.model

class GlobalSettings
