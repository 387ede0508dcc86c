/*
 * Fills a Cube from its CubeObject only when the cube is first used. Every overridden getter,
 * setter and reflective call runs assertCubeInitialized before handing over to the inherited Cube
 * member. The load goes through the OlapMDRConnection's createM1Instance with CubeProxy.class. A
 * load that does not fail is recorded in isInitialized, so later calls skip straight to the
 * inherited state.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.olap.schema.CubeObject;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Collection;
import java.util.List;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;

import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.analysis.olap.impl.Cube;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Proxy for a Cube model object of a CubeObject; the cube is populated on first access.
 * 
 */
public class CubeProxy
    extends Cube {

  private static final long serialVersionUID = -7890951178205712146L;

  /**
   * Transient like cubeObject, so neither reference is written when the proxy is serialized, while
   * isInitialized is; a copy deserialized before its first load holds null for both.
   */
  private transient OlapMDRConnection olapMDRConnection = null;

  private transient CubeObject cubeObject = null;

  /**
   * False until a load has started; it stays true after the load returns, and only a
   * BIResourceException from the load turns it back to false.
   */
  private boolean isInitialized = false;

  /**
   * Uses the no-argument Cube constructor, so name, visibility and the flags keep Cube's defaults
   * until something sets them.
   */
  public CubeProxy(OlapMDRConnection olapMDRConnection, CubeObject cubeObject) {
    this.olapMDRConnection = olapMDRConnection;
    this.cubeObject = cubeObject;
  }

  /**
   * Passes name, visibility and the abstract and virtual flags to Cube at once; the rest of the
   * cube content still waits for the first accessor call.
   */
  public CubeProxy(
      OlapMDRConnection olapMDRConnection,
      CubeObject cubeObject,
      java.lang.String name,
      VisibilityKind visibility,
      boolean isAbstract,
      boolean isVirtual) {
    super(name, visibility, isAbstract, isVirtual);
    this.olapMDRConnection = olapMDRConnection;
    this.cubeObject = cubeObject;
  }

  private void assertCubeInitialized() {
    if (isInitialized == false) {
      // Set before the load starts, so any accessor on this proxy reached while createM1Instance
      // is running skips loading and returns the inherited value.
      isInitialized = true;
      // Exceptions other than BIResourceException are not caught here, so they leave the flag true
      // and reach the caller of the accessor.
      try {
        // On failure the flag is reset, so the next accessor call tries the load again.
        olapMDRConnection.createM1Instance(cubeObject, CubeProxy.class,false);

      } catch (BIResourceException ex) {
        // TODO log it
        isInitialized = false;
      }
    }
  }

  /**
   * Each accessor below follows the same two steps: load on demand, then read or change the
   * inherited Cube state.
   */
  public Collection getClientDependency() {
    assertCubeInitialized();
    return super.getClientDependency();
  }

  public Collection getConstraint() {
    assertCubeInitialized();
    return super.getConstraint();
  }

  public Collection getCubeDimensionAssociation() {
    assertCubeInitialized();
    return super.getCubeDimensionAssociation();
  }

  public Collection getCubeRegion() {
    assertCubeInitialized();
    return super.getCubeRegion();
  }

  public List getFeature() {
    assertCubeInitialized();
    return super.getFeature();
  }

  public Collection getImporter() {
    assertCubeInitialized();
    return super.getImporter();
  }

  public Namespace getNamespace() {
    assertCubeInitialized();
    return super.getNamespace();
  }

  public Collection getOwnedElement() {
    assertCubeInitialized();
    return super.getOwnedElement();
  }

  public Schema getSchema() {
    assertCubeInitialized();
    return super.getSchema();
  }

  /**
   * refDelete also loads first, so the deletion acts on a cube whose load has been attempted.
   */
  public void refDelete() {
    assertCubeInitialized();
    super.refDelete();
  }

  public Object refGetValue(java.lang.String featureName) {
    assertCubeInitialized();
    return super.refGetValue(featureName);
  }

  public Object refInvokeOperation(String requestedOperation, List args)
      throws RefException {
    assertCubeInitialized();
    return super.refInvokeOperation(requestedOperation, args);
  }

  public void refSetValue(java.lang.String featureName, Object value) {
    assertCubeInitialized();
    super.refSetValue(featureName, value);
  }

  /**
   * Setters load before writing, so the write always comes after the first load attempt.
   */
  public void setNamespace(Namespace newValue) {
    assertCubeInitialized();
    super.setNamespace(newValue);
  }

  public void setSchema(Schema newValue) {
    assertCubeInitialized();
    super.setSchema(newValue);
  }

  public RefClass refClass() {
    assertCubeInitialized();
    return super.refClass();
  }

  public RefFeatured refImmediateComposite() {
    assertCubeInitialized();
    return super.refImmediateComposite();
  }

  public boolean refIsInstanceOf(RefObject objType, boolean considerSubtypes) {
    assertCubeInitialized();
    return super.refIsInstanceOf(objType, considerSubtypes);
  }

  public RefFeatured refOutermostComposite() {
    assertCubeInitialized();
    return super.refOutermostComposite();
  }

  public Collection refVerifyConstraints(boolean deepVerify) {
    assertCubeInitialized();
    return super.refVerifyConstraints(deepVerify);
  }

  public Object refGetValue(RefObject feature) {
    assertCubeInitialized();
    return super.refGetValue(feature);
  }

  public Object refInvokeOperation(RefObject requestedOperation, List args)
      throws RefException {
    assertCubeInitialized();
    return super.refInvokeOperation(requestedOperation, args);
  }

  public void refSetValue(RefObject feature, Object value) {
    assertCubeInitialized();
    super.refSetValue(feature, value);
  }

  public Collection refVerifyConstraints(Collection exceptions,
      boolean deepVerify) {
    assertCubeInitialized();
    return super.refVerifyConstraints(exceptions, deepVerify);
  }

}
