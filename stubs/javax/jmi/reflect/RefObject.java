// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

/**
 * An instance of a metadata class.
 */
public interface RefObject extends RefFeatured {

	boolean refIsInstanceOf(RefObject objType, boolean considerSubtypes);

	RefClass refClass();

	RefFeatured refImmediateComposite();

	RefFeatured refOutermostComposite();

	void refDelete();
}
