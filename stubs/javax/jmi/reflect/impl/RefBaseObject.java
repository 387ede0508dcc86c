// Stand-in for the object base of a JMI metadata repository runtime: an attribute map per object,
// live lists for multi-valued features, and links kept in the objects of both ends.
package javax.jmi.reflect.impl;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * State of a metadata object: feature values by name. Concrete model classes extend it; objects
 * made by class proxies are java.lang.reflect.Proxy instances whose handler is a subclass of it.
 * An object keeps the links of an association end under the end name where it has a reference of
 * that name (a getter or a declared opposite), else under "association.end".
 */
public abstract class RefBaseObject implements RefObject, Serializable {

	private static final AtomicLong ids = new AtomicLong();

	/** One lock for all changes, as a link change touches the objects of both ends. */
	static final Object LOCK = new Object();

	/** Returned by dispatch for a method that is no reflective one. */
	static final Object NONE = new Object();

	/**
	 * Declared opposite references: {declaring type, feature, opposite feature, Boolean feature is
	 * the composite, Boolean feature is multi-valued}.
	 */
	private static final List opposites = new CopyOnWriteArrayList();

	private final String mofId = nextMofId();

	private final Map values = new HashMap();

	private transient RefPackage immediatePackage;

	transient RefClass refClass;

	/** The object as callers see it: this, or the proxy this is the handler of. */
	Object self = this;

	static String nextMofId() {
		return "mof:" + ids.incrementAndGet();
	}

	static void addOpposite(Class type, String feature, String opposite, boolean composite, boolean multi) {
		opposites.add(new Object[] {type, feature, opposite, Boolean.valueOf(composite), Boolean.valueOf(multi)});
	}

	/** Gives the state of a metadata object, or null for any other object. */
	static RefBaseObject stateOf(Object o) {
		if (o instanceof RefBaseObject) {
			return (RefBaseObject) o;
		}
		if (o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof RefBaseObject) {
			return (RefBaseObject) Proxy.getInvocationHandler(o);
		}
		return null;
	}

	static Object newProxy(Class type, RefBaseObject handler) {
		handler.self = Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (InvocationHandler) handler);
		return handler.self;
	}

	static String feature(String accessor, int prefix) {
		return Character.toLowerCase(accessor.charAt(prefix)) + accessor.substring(prefix + 1);
	}

	public void set___ImmediatePackage(RefPackage immediatePackage) {
		this.immediatePackage = immediatePackage;
	}

	public String refMofId() {
		return mofId;
	}

	public RefPackage refImmediatePackage() {
		return immediatePackage;
	}

	public RefPackage refOutermostPackage() {
		return immediatePackage == null ? null : immediatePackage.refOutermostPackage();
	}

	/** No constraints are modelled, so every object is valid. */
	public Collection refVerifyConstraints(boolean deepVerify) {
		return null;
	}

	public Collection refVerifyConstraints(Collection exceptions, boolean deepVerify) {
		return exceptions;
	}

	public Object refGetValue(String featureName) {
		Method getter = getter(featureName);
		return refGet(featureName, getter == null ? Object.class : getter.getReturnType());
	}

	public Object refGetValue(RefObject feature) {
		return refGetValue((String) feature.refGetValue("name"));
	}

	public void refSetValue(String featureName, Object value) {
		refSet(featureName, value);
	}

	public void refSetValue(RefObject feature, Object value) {
		refSet((String) feature.refGetValue("name"), value);
	}

	/** Invokes the operation of that name and argument count on the object. */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		Object[] a = args == null ? new Object[0] : args.toArray();
		Method[] methods = self.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(requestedOperation) && methods[i].getParameterTypes().length == a.length) {
				try {
					return methods[i].invoke(self, a);
				} catch (InvocationTargetException e) {
					throw new RefException(String.valueOf(e.getCause()));
				} catch (IllegalAccessException e) {
					throw new RefException(e.toString());
				}
			}
		}
		// An unknown name or argument count gives RefException here, where JMI raises an unchecked
		// JmiException.
		throw new RefException(requestedOperation);
	}

	public Object refInvokeOperation(RefObject requestedOperation, List args) throws RefException {
		return refInvokeOperation((String) requestedOperation.refGetValue("name"), args);
	}

	/** objType is a metadata class object; its "name" is compared with the object's interface names. */
	public boolean refIsInstanceOf(RefObject objType, boolean considerSubtypes) {
		// Matches by simple interface name, not by the metaobject as JMI does; without
		// considerSubtypes only the first interface of the object's class counts.
		Object name = objType.refGetValue("name");
		List types = new ArrayList();
		for (Class c = self.getClass(); c != null; c = c.getSuperclass()) {
			types.addAll(Arrays.asList(c.getInterfaces()));
		}
		for (int i = 0; i < types.size(); i++) {
			Class t = (Class) types.get(i);
			if (t.getSimpleName().equals(name) && (considerSubtypes || i == 0)) {
				return true;
			}
			if (considerSubtypes) {
				types.addAll(Arrays.asList(t.getInterfaces()));
			}
		}
		return false;
	}

	/** The class proxy that made the object, else the one its package gives for its interface. */
	public RefClass refClass() {
		if (refClass == null && immediatePackage instanceof RefPackageBase) {
			Class[] types = self.getClass().getInterfaces();
			for (int i = 0; i < types.length && refClass == null; i++) {
				try {
					refClass = ((RefPackageBase) immediatePackage).refClassProxy(Class.forName(types[i].getName() + "Class", true, types[i].getClassLoader()));
				} catch (ClassNotFoundException e) {
					// no class proxy interface for this one
				}
			}
		}
		// Can give null when no creating proxy and no matching XxxClass interface is found; JMI
		// gives a class proxy for every object.
		return refClass;
	}

	public RefFeatured refImmediateComposite() {
		// A composite is found only through references declared composite with refAddReference;
		// JMI takes it from the metamodel.
		for (Iterator i = opposites.iterator(); i.hasNext();) {
			Object[] o = (Object[]) i.next();
			if (((Boolean) o[3]).booleanValue() && ((Class) o[0]).isInstance(self) && values.get(o[1]) instanceof RefFeatured) {
				return (RefFeatured) values.get(o[1]);
			}
		}
		return null;
	}

	public RefFeatured refOutermostComposite() {
		RefFeatured composite = (RefFeatured) self;
		for (RefFeatured c = refImmediateComposite(); c != null; c = c instanceof RefObject ? ((RefObject) c).refImmediateComposite() : null) {
			composite = c;
		}
		return composite;
	}

	/** Removes the object from its class extent and drops its links. */
	public void refDelete() {
		// JMI's refDelete also deletes the objects this one composes; here they are only unlinked
		// and stay in their extents.
		if (stateOf(refClass) instanceof RefPackageBase.ClassProxy) {
			((RefPackageBase.ClassProxy) stateOf(refClass)).all.remove(self);
		}
		synchronized (LOCK) {
			Object[] names = values.keySet().toArray();
			for (int i = 0; i < names.length; i++) {
				if (values.get(names[i]) instanceof LinkList) {
					((LinkList) values.get(names[i])).clear();
				} else if (opposite((String) names[i]) != null) {
					refSet((String) names[i], null);
				}
			}
		}
	}

	/**
	 * Reads a feature; a Collection type gives the live list (made on first access), an unset
	 * primitive its default value.
	 */
	protected Object refGet(String name, Class type) {
		synchronized (LOCK) {
			Object value = values.get(name);
			if (Collection.class.isAssignableFrom(type) && !(value instanceof LinkList)) {
				return list(name, null, name, opposite(name));
			}
			if (value == null && type.isPrimitive() && type != void.class) {
				return Array.get(Array.newInstance(type, 1), 0);
			}
			return value;
		}
	}

	/** Writes a feature; a reference with a declared opposite updates the objects at the other end. */
	protected void refSet(String name, Object value) {
		synchronized (LOCK) {
			String opposite = opposite(name);
			Object old = values.get(name);
			if (opposite != null && old != null) {
				drop(null, old, opposite, self);
			}
			values.put(name, value);
			if (opposite != null && value != null) {
				put(null, value, opposite, self, name);
			}
		}
	}

	/** Gives the live list kept under key, whose items are at itemsEnd and this object at ownerEnd. */
	LinkList list(String key, String association, String itemsEnd, String ownerEnd) {
		Object value = values.get(key);
		if (!(value instanceof LinkList)) {
			LinkList list = new LinkList(this, association, itemsEnd, ownerEnd);
			if (value instanceof Collection) {
				list.items.addAll((Collection) value);
			}
			values.put(key, list);
			return list;
		}
		LinkList list = (LinkList) value;
		if (list.ownerEnd == null) {
			list.association = association;
			list.ownerEnd = ownerEnd;
		}
		return list;
	}

	Object value(String key) {
		return values.get(key);
	}

	/** The key under which object keeps its links to the objects at end of the association. */
	static String key(String association, Object object, String end) {
		RefBaseObject state = stateOf(object);
		return association == null || state != null && (state.reference(end) != null || state.getter(end) != null) ? end : association + "." + end;
	}

	/** Links a (at endA) to b (at endB) in both objects. */
	static void connect(String association, Object a, String endA, Object b, String endB) {
		put(association, a, endB, b, endA);
		put(association, b, endA, a, endB);
	}

	static void disconnect(String association, Object a, String endA, Object b, String endB) {
		drop(association, a, endB, b);
		drop(association, b, endA, a);
	}

	/** Makes object a keep b (at endB); a single-valued end first drops the link of its old target. */
	private static void put(String association, Object a, String endB, Object b, String endA) {
		RefBaseObject state = stateOf(a);
		if (state == null) {
			return;
		}
		String key = key(association, a, endB);
		if (state.isMulti(key)) {
			List items = state.list(key, association, endB, endA).items;
			if (!items.contains(b)) {
				items.add(b);
			}
			return;
		}
		Object old = state.values.get(key);
		if (old != null && old != b) {
			drop(association, old, endA, a);
		}
		state.values.put(key, b);
	}

	private static void drop(String association, Object a, String endB, Object b) {
		RefBaseObject state = stateOf(a);
		if (state == null) {
			return;
		}
		String key = key(association, a, endB);
		Object value = state.values.get(key);
		if (value instanceof LinkList) {
			((LinkList) value).items.remove(b);
		} else if (value == b) {
			state.values.remove(key);
		}
	}

	boolean isMulti(String name) {
		if (name.indexOf('.') >= 0 || values.get(name) instanceof LinkList) {
			return true;
		}
		Object[] reference = reference(name);
		if (reference != null) {
			return ((Boolean) reference[4]).booleanValue();
		}
		Method getter = getter(name);
		return getter != null && Collection.class.isAssignableFrom(getter.getReturnType());
	}

	private Method getter(String name) {
		String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		try {
			return self.getClass().getMethod("get" + suffix);
		} catch (NoSuchMethodException e) {
			try {
				return self.getClass().getMethod("is" + suffix);
			} catch (NoSuchMethodException e2) {
				return null;
			}
		}
	}

	/** The declared opposite of a reference, or null. */
	String opposite(String name) {
		Object[] reference = reference(name);
		return reference == null ? null : (String) reference[2];
	}

	private Object[] reference(String name) {
		for (Iterator i = opposites.iterator(); i.hasNext();) {
			Object[] o = (Object[]) i.next();
			if (o[1].equals(name) && ((Class) o[0]).isInstance(self)) {
				return o;
			}
		}
		return null;
	}

	public String toString() {
		return self == this ? super.toString() : self.getClass().getInterfaces()[0].getName() + "[" + values.get("name") + "]";
	}

	/**
	 * Live list of a multi-valued feature: adding or removing an item updates the item's link back
	 * to the owner (when the owner's end is known).
	 */
	static final class LinkList extends AbstractList implements Serializable {

		final List items = new ArrayList();

		private final RefBaseObject owner;

		private final String itemsEnd;

		String association;

		String ownerEnd;

		LinkList(RefBaseObject owner, String association, String itemsEnd, String ownerEnd) {
			this.owner = owner;
			this.association = association;
			this.itemsEnd = itemsEnd;
			this.ownerEnd = ownerEnd;
		}

		public Object get(int index) {
			return items.get(index);
		}

		public int size() {
			return items.size();
		}

		public void add(int index, Object item) {
			synchronized (LOCK) {
				if (ownerEnd != null && items.contains(item)) {
					return; // a link exists only once
				}
				items.add(index, item);
				if (ownerEnd != null && item != null) {
					put(association, item, ownerEnd, owner.self, itemsEnd);
				}
			}
		}

		public Object remove(int index) {
			synchronized (LOCK) {
				Object item = items.remove(index);
				if (ownerEnd != null) {
					drop(association, item, ownerEnd, owner.self);
				}
				return item;
			}
		}

		public Object set(int index, Object item) {
			Object old = remove(index);
			add(index, item);
			return old;
		}
	}

	/** Handler of an object made by a class proxy: accessors read and write the attribute map. */
	static final class ObjectProxy extends RefBaseObject implements InvocationHandler {

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			Object result = dispatch(this, proxy, method, args);
			if (result != NONE) {
				return result;
			}
			String n = method.getName();
			int count = args == null ? 0 : args.length;
			if (count == 0 && n.startsWith("get") && n.length() > 3) {
				return refGet(feature(n, 3), method.getReturnType());
			}
			if (count == 0 && n.startsWith("is") && n.length() > 2) {
				return refGet(feature(n, 2), method.getReturnType());
			}
			if (count == 1 && n.startsWith("set") && n.length() > 3) {
				refSet(feature(n, 3), args[0]);
				return null;
			}
			throw new UnsupportedOperationException(method.toString());
		}
	}

	/**
	 * Runs the java.lang.Object, default and reflective (ref...) methods of a proxy; gives NONE
	 * for any other method.
	 */
	static Object dispatch(RefBaseObject handler, Object proxy, Method method, Object[] args) throws Throwable {
		String n = method.getName();
		if (method.getDeclaringClass() == Object.class) {
			return n.equals("equals") ? Boolean.valueOf(proxy == args[0]) : n.equals("hashCode") ? (Object) Integer.valueOf(System.identityHashCode(proxy)) : handler.toString();
		}
		if (method.isDefault()) {
			return InvocationHandler.invokeDefault(proxy, method, args);
		}
		if (!n.startsWith("ref") && !n.equals("set___ImmediatePackage")) {
			return NONE;
		}
		try {
			return handler.getClass().getMethod(n, method.getParameterTypes()).invoke(handler, args);
		} catch (NoSuchMethodException e) {
			return NONE;
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
