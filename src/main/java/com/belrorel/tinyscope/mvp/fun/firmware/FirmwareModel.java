/*
 * Carries out the firmware contract's device operations by calling the PlanetNetWork singleton and
 * turning its ComNetCallback events into OnLoadDataListener calls. Start becomes pre, done becomes
 * done, and success is passed on unchanged. Every forwarding step checks the listener for null, so
 * callers may pass none. Failures are handled per operation: the firmware update, version load and
 * pitch repair report the error, the password change only ends loading, and the router connection,
 * AP switch and channel change report a success built from the values that were requested.
 */
package com.belrorel.tinyscope.mvp.fun.firmware;

import com.belrorel.cvgccamera.sdk.planet.net.PlanetNetWork;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NGetPlanetVersionBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NUpdateFirmwareBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiChannelBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiConfigBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiEnableBean;
import com.belrorel.cvgccamera.sdk.planet.net.callback.ComNetCallback;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;

public class FirmwareModel implements FirmwareContract.Model {

    @Override
    public void updatePlanetFirmware(String filePath, String fileName, OnLoadDataListener<NUpdateFirmwareBean> back) {
        // The firmware file's path and name go to the device together with a fixed string
        // argument, the same one the version query uses.
        PlanetNetWork.getInstance().updateFirmware(filePath, "yuntai", fileName, new ComNetCallback<>(new ComNetCallback.OnResultListener<NUpdateFirmwareBean>() {
            @Override
            public void onStart() {
                // Each callback guards against a null listener, so the request still runs when
                // nobody listens.
                if (back != null) {
                    back.onLoadDataPre();
                }
            }

            @Override
            public void onDone() {
                if (back != null) {
                    back.onLoadDataDone();
                }
            }

            @Override
            public void onSuccess(NUpdateFirmwareBean result) {
                if (back != null) {
                    back.onLoadDataSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                // The error message reaches the listener unchanged; for a FirmwareLoadDataListener
                // it ends in the view's actionError.
                if (back != null) {
                    back.onLoadDataError(error);
                }
            }
        }));
    }

    @Override
    public void loadPlanetFirmwareLatestVersion(OnLoadDataListener<NGetPlanetVersionBean> back) {
        // Queries the version with the same fixed string argument used by updatePlanetFirmware.
        PlanetNetWork.getInstance().loadFirmwareVersion("yuntai", new ComNetCallback<>(new ComNetCallback.OnResultListener<NGetPlanetVersionBean>() {
            @Override
            public void onStart() {
                if (back != null) {
                    back.onLoadDataPre();
                }
            }

            @Override
            public void onDone() {
                if (back != null) {
                    back.onLoadDataDone();
                }
            }

            @Override
            public void onSuccess(NGetPlanetVersionBean result) {
                if (back != null) {
                    back.onLoadDataSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                if (back != null) {
                    back.onLoadDataError(error);
                }
            }
        }));
    }

    @Override
    public void modifyWifiPassword(String password, OnLoadDataListener<NWifiConfigBean> back) {
        // Only the new password is sent; this model method takes no old password.
        PlanetNetWork.getInstance().modifyWifiPassword(password, new ComNetCallback<>(new ComNetCallback.OnResultListener<NWifiConfigBean>() {
            @Override
            public void onStart() {
                if (back != null) {
                    back.onLoadDataPre();
                }
            }

            @Override
            public void onDone() {
                if (back != null) {
                    back.onLoadDataDone();
                }
            }

            @Override
            public void onSuccess(NWifiConfigBean result) {
                if (back != null) {
                    back.onLoadDataSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                // The error is not passed on, only the loading state is ended
                if (back != null) {
                    // A failed change produces neither success nor error for the listener, so a
                    // caller waiting on either gets no result.
                    back.onLoadDataDone();
                }
            }
        }));
    }

    @Override
    public void connectRouter(String ssid, String password, OnLoadDataListener<NWifiConfigBean> back) {
        // The ssid and password stay in scope because the error path below rebuilds a bean from
        // them.
        PlanetNetWork.getInstance().connectRouter(ssid, password, new ComNetCallback<>(new ComNetCallback.OnResultListener<NWifiConfigBean>() {
            @Override
            public void onStart() {
                if (back != null) {
                    back.onLoadDataPre();
                }
            }

            @Override
            public void onDone() {
                if (back != null) {
                    back.onLoadDataDone();
                }
            }

            @Override
            public void onSuccess(NWifiConfigBean result) {
                if (back != null) {
                    back.onLoadDataSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                // An error is reported as success with the requested values
                if (back != null) {
                    back.onLoadDataDone();
                    // Done is signalled first, then success with a bean rebuilt from the sent ssid
                    // and password.
                    back.onLoadDataSuccess(new NWifiConfigBean(ssid, password));
                }
            }
        }));
    }

    @Override
    public void enableAPConnect(boolean on, OnLoadDataListener<NWifiEnableBean> back) {
        // Switching on and switching off go through the same request, with on passed as given.
        PlanetNetWork.getInstance().enableConnect(on, new ComNetCallback<>(new ComNetCallback.OnResultListener<NWifiEnableBean>() {
            @Override
            public void onStart() {
                if (back != null) {
                    back.onLoadDataPre();
                }
            }

            @Override
            public void onDone() {
                if (back != null) {
                    back.onLoadDataDone();
                }
            }

            @Override
            public void onSuccess(NWifiEnableBean result) {
                if (back != null) {
                    back.onLoadDataSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                // An error is reported as success with the requested value
                if (back != null) {
                    back.onLoadDataDone();
                    // The bean carries the requested on value, so the listener sees the state it
                    // asked for.
                    back.onLoadDataSuccess(new NWifiEnableBean(on));
                }
            }
        }));
    }

    @Override
    public void modifyWifiChannel(String channel, OnLoadDataListener<NWifiChannelBean> back) {
        PlanetNetWork.getInstance().modifyWifiChannel(channel, new ComNetCallback<>(new ComNetCallback.OnResultListener<NWifiChannelBean>() {
            @Override
            public void onStart() {
                if (back != null) {
                    back.onLoadDataPre();
                }
            }

            @Override
            public void onDone() {
                if (back != null) {
                    back.onLoadDataDone();
                }
            }

            @Override
            public void onSuccess(NWifiChannelBean result) {
                if (back != null) {
                    back.onLoadDataSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                // An error is reported as success with the requested channel
                if (back != null) {
                    back.onLoadDataDone();
                    // The bean carries the channel string exactly as it was passed in.
                    back.onLoadDataSuccess(new NWifiChannelBean(channel));
                }
            }
        }));
    }

    @Override
    public void planetPitchRepair(OnLoadDataListener<Boolean> back) {
        PlanetNetWork.getInstance().pitchRepair(new ComNetCallback<>(new ComNetCallback.OnResultListener<Boolean>() {
            @Override
            public void onStart() {
                if (back != null) {
                    back.onLoadDataPre();
                }
            }

            @Override
            public void onDone() {
                if (back != null) {
                    back.onLoadDataDone();
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (back != null) {
                    back.onLoadDataSuccess(result);
                }
            }

            // On error the listener receives onLoadDataError with the error; on success it
            // receives whatever the device returned.
            @Override
            public void onError(String error) {
                // The loading state is ended and the error is passed on
                if (back != null) {
                    back.onLoadDataDone();
                    // Unlike the Wi-Fi operations above, a failure here is not turned into
                    // success.
                    back.onLoadDataError(error);
                }
            }
        }));
    }
}
