/*
 * Model with no members; it only fulfils the contract's Model interface.
 */
package com.belrorel.tinyscope.mvp.act.comWebAct;

public class ComWebActModel implements ComWebActContract.Model {
}
