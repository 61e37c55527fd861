/*
 * Obtains the phone's own position and satellite count and publishes them through the drone's
 * event bus. openLocation picks a provider, seeds a last known fix through updateView, then
 * registers locationListener plus either gpsListener or locaCallback depending on API level;
 * closeLocation undoes those same registrations. updateView writes each fix into the application's
 * shared local position, starts a background country lookup until one succeeds, and fires
 * ALRETRA_GPS_MANAGER. Whenever no fix or permission is available, getTelCodeInfo saves a region
 * code from Utils instead, so a country value is still stored.
 */
package com.bridalor.drone.bean;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDroneVariable;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class GPSManager extends AlretraDroneVariable
{
	private AlretraDroneApplication app;
	private AlretraDrone myDrone;
	/**
	 * Null until openLocation runs and again after closeLocation; the listeners below return early
	 * while it is null.
	 */
	private LocationManager locationManager;
	private Geocoder geocoder;
	/**
	 * Set only by the last branch of openLocation, to GPS or network when either is listed as
	 * enabled.
	 */
	private String locationProvider;
	/**
	 * Latest fix chosen by openLocation, setLocation or updateView; the country lookup and getAddress read
	 * this field rather than the fix passed to the listener.
	 */
	private Location location;
	private boolean isGetCountryCode = false;							// 是否已获取过国家
	/**
	 * Handle of the running country lookup, kept so it can be disposed when that lookup ends.
	 */
	private Disposable mDisposable = null;
	/**
	 * 设置位置
	 */
	public void setLocation(Location location)
	{
		this.location = location;
	}
	
	/**
	 * @return the location
	 */
	public Location getLocation()
	{
		return location;
	}
	
	/**
	 * The application object is cast to AlretraDroneApplication, so the running application must be
	 * of that type or the cast throws.
	 */
	public GPSManager(AlretraDrone myDrone)
	{
		this.myDrone = myDrone;
		app = (AlretraDroneApplication) AlretraApplication.getApplication();
	}
	
	/**
	 * 开启位置服务
	 */
	public void openLocation()
	{
		// Each early exit passes its own number to getTelCodeInfo, which only logs it, so the log
		// shows which path ended the attempt.
		if (!hasGPSDevice())
		{
			getTelCodeInfo(13);
			return;
		}
		try
		{
			locationManager = (LocationManager)app.getSystemService(Context.LOCATION_SERVICE);
			List<String> locationProviders = locationManager.getProviders(true);
			// First choice is GPS being listed and enabled; getProviders(true) returns enabled
			// providers only.
			if (locationProviders.contains(LocationManager.GPS_PROVIDER)
					&& locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				// getBestProvider with enabledOnly true matches getCriteria (fine accuracy, low
				// power, no cost); null means no enabled provider fits.
				String tmp_locationProvider = locationManager.getBestProvider(getCriteria(), true);
				if (tmp_locationProvider == null)
				{
					getTelCodeInfo(1);
					return;
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					// Either fine or coarse permission is enough; the fallback runs only when both
					// are missing.
					if (ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&& ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					{
						getTelCodeInfo(2);
						return;
					}
				}
				if (ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					getTelCodeInfo(3);
					return;
				}
				// Seeds a value at once from the cached fix so the shared position is filled
				// before the first timed update arrives.
				location = locationManager.getLastKnownLocation(tmp_locationProvider);
				if (location != null)
				{
					updateView(location);
				} else
				{
					getTelCodeInfo(4);
				}
				// API 29 and up uses GnssStatus, older levels the GpsStatus listener;
				// closeLocation makes the same choice when unregistering.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
					locationManager.registerGnssStatusCallback(locaCallback, null);
				else
					locationManager.addGpsStatusListener(gpsListener);
				// At most one update per 1000 ms with a 0 m distance filter, so fixes keep
				// arriving even when the phone does not move.
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
			} else if (locationProviders.contains(LocationManager.NETWORK_PROVIDER)
					&& locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
			{
				String tmp_locationProvider = locationManager.getBestProvider(getCriteria(), true);
				if (tmp_locationProvider == null)
				{
					getTelCodeInfo(5);
					return;
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					if (ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&& ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					{
						getTelCodeInfo(6);
						return;
					}
				}
				if (ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					getTelCodeInfo(7);
					return;
				}
				location = locationManager.getLastKnownLocation(tmp_locationProvider);
				if (location != null)
				{
					updateView(location);
				} else 
				{
					getTelCodeInfo(8);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
					locationManager.registerGnssStatusCallback(locaCallback, null);
				else
					locationManager.addGpsStatusListener(gpsListener);
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
			}else
			{
				// Neither provider is enabled here, so take whichever is at least listed;
				// locationProvider stays null when neither is, which ends in getTelCodeInfo(11).
				if (locationProviders.contains(LocationManager.GPS_PROVIDER))
					locationProvider = LocationManager.GPS_PROVIDER;
				else if (locationProviders.contains(LocationManager.NETWORK_PROVIDER))
					locationProvider = LocationManager.NETWORK_PROVIDER;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					if (ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&& ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					{
						getTelCodeInfo(9);
						return;
					}
				}
				if (ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					getTelCodeInfo(10);
					return;
				}
				if (locationProvider == null)
				{
					getTelCodeInfo(11);
					return;
				}
				location = locationManager.getLastKnownLocation(locationProvider);
				if (location != null)
				{
					updateView(location);
				} else 
				{
					// No cached fix from the chosen provider, so scan every enabled provider and
					// keep the smallest accuracy radius. E.g. fixes of 30 m then 12 m: the first
					// is taken because location is still null, the second replaces it, and
					// updateView runs for each.
					List<String> providers = locationManager.getProviders(true);
					for (String provider : providers)
					{
						if (TextUtils.isEmpty(provider))
							continue;
						Location l = locationManager.getLastKnownLocation(provider);
						if (l != null && (location == null || l.getAccuracy() < location.getAccuracy()))
						{
							location = l;
							updateView(l);
						}
					}
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
					locationManager.registerGnssStatusCallback(locaCallback, null);
				else
					locationManager.addGpsStatusListener(gpsListener);
				locationManager.requestLocationUpdates(locationProvider, 1000, 0, locationListener);
			}
		} catch (Exception e)
		{
			// Any exception from the system calls ends here and falls back to saving the region
			// code.
			LogX.e("获取定位信息异常："+e);
			getTelCodeInfo(12);
		}
	}
	
	/**
	 * 关闭位置服务
	 */
	public void closeLocation()
	{
		// Does nothing if openLocation never obtained the manager or if closing already ran.
		if (locationManager != null) 
		{
			locationManager.removeUpdates(locationListener);
			// A failure while unregistering the status listener is ignored so the fields below are
			// still reset.
			try 
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				{
					locationManager.unregisterGnssStatusCallback(locaCallback);
				}else{
					locationManager.removeGpsStatusListener(gpsListener);
				}
			} catch (Exception e)
			{
			}
			// Clearing the manager makes late callbacks return early, and clearing the flag makes
			// the next session repeat the country lookup.
			locationManager = null;
			isGetCountryCode = false;
		}
	}

	/**
	 * 获取区域Code并保存
	 */
	private void getTelCodeInfo(int type)
	{
		// 获取区域ISO
		String tmpRegionISOCode = Utils.getCnSecondCode(app.getApplicationContext());
		// Saves the region code under ALRETRA_COUNTRY_NAME, or an empty string when the lookup
		// returns nothing or the literal "UnkownCode"; either way any older value is overwritten.
		if(!TextUtils.isEmpty(tmpRegionISOCode) && !tmpRegionISOCode.equals("UnkownCode"))
			PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, tmpRegionISOCode);
		else
			PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "");
		LogX.e("当前区域Code："+tmpRegionISOCode+"   type："+type);
	}

	/**
	 * 获取国家区域
	 */
	private void getCountryCode()
	{
		// Returns at once when Utils.isFastClick reports this key as called again within 1000, so
		// a burst of fixes does not start several lookups.
		if(Utils.isFastClick("getCountryCode", 1000))
			return;
		// The reverse lookup runs on the IO scheduler and its result is handled on a new thread,
		// not the main thread.
		Observable.create((ObservableOnSubscribe<String>) emitter -> {
			String countryCode;
			// In test mode a preference flag swaps the real position for a fixed coordinate pair;
			// whichever pair is used is saved as GET_LAT and GET_LNG.
			if(Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {
				countryCode = Utils.getCountryCode(app.getApplicationContext(), 41.387036, -105.992575);
				PreferencesUtils.getInstance().putString("GET_LAT", "41.387036").putString("GET_LNG", "-105.992575");
			}
			else if(Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)){
				countryCode = Utils.getCountryCode(app.getApplicationContext(), 4.575728, 102.034665);
				PreferencesUtils.getInstance().putString("GET_LAT", "4.575728").putString("GET_LNG", "102.034665");
			}
			else {
				countryCode = Utils.getCountryCode(app.getApplicationContext(), location.getLatitude(), location.getLongitude());
				PreferencesUtils.getInstance().putString("GET_LAT", String.valueOf(location.getLatitude()))
							.putString("GET_LNG", String.valueOf(location.getLongitude()));
			}
			emitter.onNext(countryCode);
			emitter.onComplete();
		}).subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
						mDisposable = d;
					}

					@Override
					public void onNext(String countryCode) {
						LogX.e("当前区域Code："+countryCode);
						// Only a non-empty code marks the lookup done; an empty one saves the
						// fallback region code and leaves the flag false, so the next updateView
						// tries again.
						if(!TextUtils.isEmpty(countryCode))
						{
							if(countryCode.equals("CN"))
								myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_IN_CHINA, CommonNotify.DEFAUL); // 通知是否在中国
							isGetCountryCode = true;
						}else{
							getTelCodeInfo(15);
						}
					}

					@Override
					public void onError(Throwable e) {
						// Disposing on error or completion releases the handle; an error also
						// leaves isGetCountryCode false, so a later fix starts another lookup.
						if (mDisposable != null && !mDisposable.isDisposed()) {
							mDisposable.dispose();
							mDisposable = null;
						}
					}

					@Override
					public void onComplete() {
						if (mDisposable != null && !mDisposable.isDisposed()) {
							mDisposable.dispose();
							mDisposable = null;
						}
					}
				});
	}
	/**
	 * 位置更新事件监听
	 */
	private LocationListener locationListener = new LocationListener()
	{
		@Override
		public void onLocationChanged(Location location)
		{
			updateView(location);
		}

		@Override
		public void onProviderEnabled(String provider)
		{
			// Ignored after closeLocation, for an empty provider name, or when neither location
			// permission is granted.
			if (locationManager == null)
				return;

			if (TextUtils.isEmpty(provider))
				return;

			if (ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				return;
			}
			// The cached fix may be null, which updateView skips.
			Location location = locationManager.getLastKnownLocation(provider);
			updateView(location);
		}

		@Override
		public void onProviderDisabled(String provider)
		{
			// updateView ignores null, so the only effect here is saving the fallback region code.
			updateView(null);
			getTelCodeInfo(14);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{

		}
	};
	
	/**
	 * 更新位置
	 */
	private void updateView(Location location)
	{
		// Null fixes are dropped without any notification.
		if (location != null) 
		{
			try 
			{
				double latitude = location.getLatitude();
				double longitude = location.getLongitude();
				float accuracy = location.getAccuracy(); // 定位精度
				// Accuracy and altitude always come from the real fix, while the published
				// latitude and longitude can be replaced in test mode.
				app.getLocalLatLon().setLocationAccuracy(accuracy);
				// 测试模式下可使用模拟坐标
				if(Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false))
				{
					// 国外坐标
					app.getLocalLatLon().setNotifyLat(41.387036);
					app.getLocalLatLon().setNotifyLon(-105.992575);
				}else if(Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)){
					app.getLocalLatLon().setNotifyLat(4.575728);
					app.getLocalLatLon().setNotifyLon(102.034665);
				}else{
					// 实际坐标
					app.getLocalLatLon().setNotifyLat(latitude);
					app.getLocalLatLon().setNotifyLon(longitude);
				}
				app.getLocalLatLon().setNotifyAltitude(location.getAltitude());
				// The lookup repeats on every fix until one returns a non-empty code.
				this.location = location;
				if(!isGetCountryCode)
					getCountryCode();
				// Fired after the shared position is written, so listeners read the new values.
				this.myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_GPS_MANAGER, CommonNotify.DEFAUL);
			} catch (Exception e)
			{
				// Exceptions are printed and swallowed, so no notification is sent for that fix.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取GPS状态的监听 < android10
	 */
	private GpsStatus.Listener gpsListener = new GpsStatus.Listener()
	{
		@Override
		public void onGpsStatusChanged(int event)
		{
			// Only satellite status events are handled; other GpsStatus events are ignored.
			if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS)
			{
				if (locationManager == null)
					return;

				if (ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					LogX.e("============定位未授权==========");
					return;
				}
				// 获取卫星颗数默认最大值
				GpsStatus status = locationManager.getGpsStatus(null);
				// The tally stops once it passes getMaxSatellites; e.g. 8 satellites reported with
				// a maximum of 255 gives 8.
				int maxSatellites = status.getMaxSatellites();
				// 遍历所有卫星计数
				int satelliteCount = 0;
				Iterator<GpsSatellite> iters = status.getSatellites().iterator();
				while (iters.hasNext() && satelliteCount <= maxSatellites)
				{
					iters.next();
					satelliteCount ++;
				}
				app.getLocalLatLon().setLocalGPSNumber(satelliteCount);
				myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_LOCATION_GPS, CommonNotify.DEFAUL);
			}
		}
	};
	/**
	 * android10 以上，用此方法监听卫星
	 */
	public GnssStatus.Callback locaCallback = new GnssStatus.Callback() {
		@Override
		public void onSatelliteStatusChanged(GnssStatus status) {
			super.onSatelliteStatusChanged(status);
			if (locationManager == null)
				return;

			if (ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				LogX.e("============定位未授权==========");
				return;
			}
			// getSatelliteCount covers every satellite in the report, whether or not it is used in
			// the fix, and that total is what gets stored.
			int satelliteCount = status.getSatelliteCount();
			makeGnssStatus(status, satelliteCount);
			// 获取卫星顆數
			app.getLocalLatLon().setLocalGPSNumber(satelliteCount);
			myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_LOCATION_GPS, CommonNotify.DEFAUL);
		}

		@Override
		public void onStarted() {
			super.onStarted();
		}

		@Override
		public void onStopped() {
			super.onStopped();
		}
	};

	/** 
	 * 检查是否有位置服务的设备
	 */
	private boolean hasGPSDevice()
	{
		final LocationManager mgr = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Returns false only when the location service is missing or its provider list is null; an
		// empty list still counts as present.
		if (mgr == null)
			return false;
		final List<String> providers = mgr.getAllProviders();
		return providers != null;
	}
	
	/**
	 * 遍历卫星星座系统
	 */
	private void makeGnssStatus(GnssStatus status, int count){
		// A count of zero or less skips the loop entirely.
		if(count > 0)
		{
			for(int i=0; i<count; i++)
			{
				status.getConstellationType(i);
			}
		}
	}

	/**
	 * 获取针对本程序的位置查询条件
	 */
	private Criteria getCriteria()
	{
		Criteria criteria = new Criteria();
		// 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略， Criteria.ACCURACY_FINE则比较精细
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		// 设置是否要求速度
		criteria.setSpeedRequired(false);
		// 设置是否允许运营商收费
		criteria.setCostAllowed(false);
		// 设置是否需要方位信息
		criteria.setBearingRequired(false);
		// 设置是否需要获取海拔信息
		criteria.setAltitudeRequired(false);
		// 设置对电源的需求
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		return criteria;
	}

	/**
	 * 获取详细位置信息
	 */
	private String getAddress() throws IOException
	{
		// Returns an empty string when there is no application or location; on an I/O failure from
		// the geocoder the text built so far is returned.
		String result = "";
		if (app != null && location != null)
		{
			geocoder = new Geocoder(app.getApplicationContext());
			Geocoder.isPresent();
			StringBuilder address = new StringBuilder();
			try {
				List<Address> adds = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				if (adds.size() > 0) {
					Address addr = adds.get(0);
					// Address lines come first, each ending in a newline, then the fields below
					// joined with underscores in fixed order; a null field is appended as the text
					// null.
					for (int i = 0; i <= addr.getMaxAddressLineIndex(); i++) {
						address.append(addr.getAddressLine(i)).append("\n");
					}
					// 国家名为空时默认使用"zh"
					address.append(isNull(addr.getCountryName(),"zh")).append("_");
					address.append(addr.getFeatureName()).append("_");
					address.append(addr.getLocality()).append("_");
					address.append(addr.getPostalCode()).append("_");
					address.append(addr.getCountryCode()).append("_");
					address.append(addr.getAdminArea()).append("_");
					address.append(addr.getSubAdminArea()).append("_");
					address.append(addr.getThoroughfare()).append("_");
					address.append(addr.getSubLocality()).append("_");
					address.append(addr.getLatitude()).append("_");
					address.append(addr.getLongitude());
					LogX.e("定位信息："+address.toString());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			result = address.toString();
		}
		return result;
	}

	/**
	 * Returns defaultStr for a null or empty value, otherwise the value itself.
	 */
	private String isNull(String value,String defaultStr){
		if(TextUtils.isEmpty(value))
			return defaultStr;
		return value;
	}

}
