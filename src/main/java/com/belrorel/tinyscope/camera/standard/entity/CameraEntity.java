/*
 * Holds one camera for outside use: its id, its characteristics, a CameraConfig built from them,
 * and a display name. The constructor builds the config once and copies its facing type and
 * availability into this object's own fields. After that the fields are independent, since each
 * setter changes only its own field, so replacing the config or characteristics does not update
 * facingType or isAvailable. name starts as the unknown-camera string, while getBaseName derives a
 * label from facingType on each call.
 */
package com.belrorel.tinyscope.camera.standard.entity;

import android.hardware.camera2.CameraCharacteristics;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.CameraConstant;

/**
 * 描述：对外使用的实体
 */
public class CameraEntity {

    /**相机ID*/
    private String cameraId;
    /**相机参数特征*/
    private CameraCharacteristics cameraChar;
    /**相机配置*/
    private CameraConfig config;

    /**相机镜头朝向*/
    private CameraConstant.FacingType facingType;

    /**相机是否可用*/
    private boolean isAvailable =false;

    /**相机名称*/
    private String name= IApp.getResString(R.string.text_unknown_camera);

    public CameraEntity(String cameraId, CameraCharacteristics cameraChar) {
        this.cameraId = cameraId;
        this.cameraChar = cameraChar;
        config = new CameraConfig(cameraId, cameraChar);
        // CameraConfig is constructed outside the try, so an exception raised while it parses the
        // characteristics reaches the caller. The try covers only the two reads from the finished
        // config.
        try {
            facingType = config.getFacingType();
            isAvailable=config.isCameraAvailable();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public CameraCharacteristics getCameraChar() {
        return cameraChar;
    }

    public void setCameraChar(CameraCharacteristics cameraChar) {
        this.cameraChar = cameraChar;
    }

    public CameraConfig getConfig() {
        return config;
    }

    public void setConfig(CameraConfig config) {
        this.config = config;
    }

    public CameraConstant.FacingType getFacingType() {
        return facingType;
    }

    /**
     * getBaseName reads this field, so setting it changes the label returned from then on.
     */
    public void setFacingType(CameraConstant.FacingType facingType) {
        this.facingType = facingType;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null facingType gives the unknown-camera name, because switching on a null enum throws NullPointerException.
     * CameraConfig leaves it null when LENS_FACING is missing or holds an unrecognised value.
     */
    public String getBaseName(){
        if (facingType == null) {
            return IApp.getResString(R.string.text_unknown_camera);
        }
        switch (facingType){
            case Back:
                return IApp.getResString(R.string.text_back_camera);
            case Front:
                return IApp.getResString(R.string.text_front_camera);
            case External:
                return IApp.getResString(R.string.text_external_camera);
            default:
                return IApp.getResString(R.string.text_unknown_camera);
        }
    }
}
