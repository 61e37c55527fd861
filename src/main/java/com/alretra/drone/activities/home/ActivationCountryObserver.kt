/*
 * Receives a country code from an RxJava stream and uses it to decide whether the owning
 * ActivationActivity calls register. onSubscribe files the subscription's Disposable in
 * owner.cacheDisposable under a key chosen from test-mode flags or the current location. onNext
 * routes to register or to an error tip. onError and onComplete dispose of the entry under the
 * same key and null it out. Each method rebuilds the key the same way, so cleanup finds the entry
 * only if the flags and owner.mLocation have not changed since subscription.
 */
package com.alretra.drone.activities.home

import com.alretra.drone.R
import com.alretra.drone.activities.helpers.HbsAgentHelpers
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ActivationCountryObserver (private val owner: ActivationActivity) :Observer<String> {
    /**
     * In test mode the abroad flag wins over the Malaysia flag; otherwise the key comes from
     * owner.mLocation, so latitude 22.5 and longitude 113.9 give LAT:22.5,LNG:113.9, and a null
     * mLocation gives LAT:null,LNG:null.
     */
    override fun onSubscribe(disposable: Disposable) {
        if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {
            owner.cacheDisposable["SIMULATION_ABROAD"] = disposable
        } else if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)) {
            owner.cacheDisposable["SIMULATION_MALAYSIA"] = disposable
        }else {
            owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"] = disposable
        }
    }

    override fun onNext(countryCode: String) {
        // The progress dialog is stopped before any branch, so it also closes on the early returns
        // below.
        owner.stopProgressDialog()
        // A result of 0 ends activation here with only a toast, and register is never reached.
        if (owner.isDomestic(countryCode) == 0) {
            owner.showShortToast(owner.getString(R.string.permissions_location_tip1))
            return
        }
        val sn: String? = owner.drone?.airBaseParameters?.activationSN
        // A null or empty SN ends the call silently; the progress dialog is already closed.
        if (sn.isNullOrEmpty()) return
        // The agent helper is looked up for this country code: a true result for the SN leads to
        // register, and false leads to the area error tip.
        if (HbsAgentHelpers.getInstance(countryCode).whethertRestrictActivationForSN(sn)) {
            owner.register()
        } else {
            owner.showAreaErrorTips()
        }
    }

    override fun onError(e: Throwable) {
        owner.stopProgressDialog()
        owner.showShortToast(owner.getString(R.string.permissions_location_tip1))
        // This disposes only an entry that exists and is not yet disposed, then sets the key's
        // value to null instead of removing the key.
        if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {
            if (owner.cacheDisposable["SIMULATION_ABROAD"] != null && !owner.cacheDisposable["SIMULATION_ABROAD"]!!.isDisposed) {
                owner.cacheDisposable["SIMULATION_ABROAD"]!!.dispose()
                owner.cacheDisposable["SIMULATION_ABROAD"] = null
            }
        } else if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)) {
            if (owner.cacheDisposable["SIMULATION_MALAYSIA"] != null && !owner.cacheDisposable["SIMULATION_MALAYSIA"]!!.isDisposed) {
                owner.cacheDisposable["SIMULATION_MALAYSIA"]!!.dispose()
                owner.cacheDisposable["SIMULATION_MALAYSIA"] = null
            }
        }else {
            if (owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"] != null
                    && !owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"]!!.isDisposed) {
                owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"]?.dispose()
                owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"] = null
            }
        }
    }

    /**
     * Runs the same cleanup as onError, so the entry is released whether the stream ends normally
     * or with an error.
     */
    override fun onComplete() {
        if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {
            if (owner.cacheDisposable["SIMULATION_ABROAD"] != null && !owner.cacheDisposable["SIMULATION_ABROAD"]!!.isDisposed) {
                owner.cacheDisposable["SIMULATION_ABROAD"]!!.dispose()
                owner.cacheDisposable["SIMULATION_ABROAD"] = null
            }
        } else if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)) {
            if (owner.cacheDisposable["SIMULATION_MALAYSIA"] != null && !owner.cacheDisposable["SIMULATION_MALAYSIA"]!!.isDisposed) {
                owner.cacheDisposable["SIMULATION_MALAYSIA"]!!.dispose()
                owner.cacheDisposable["SIMULATION_MALAYSIA"] = null
            }
        }else {
            if (owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"] != null
                    && !owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"]!!.isDisposed) {
                owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"]?.dispose()
                owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"] = null
            }
        }
    }
}
