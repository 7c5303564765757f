/*
 * Empty, stateless model that fills the update-app contract's Model role.
 */
package com.belrorel.tinyscope.mvp.act.updateAppAct;

public class UpdateAppActModel implements UpdateAppActContract.Model {
    public UpdateAppActModel() {

    }

}
