// Stand-in for the package base of a JMI metadata repository runtime: class proxies and
// association proxies made with java.lang.reflect.Proxy from the JMI interfaces of a metamodel.
package javax.jmi.reflect.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefPackage;

/**
 * Base of every package implementation: a subclass implements its package interface with one
 * line per getter (refClassProxy / refAssociationProxy) and adds its nested packages.
 */
public abstract class RefPackageBase implements RefPackage {

	private final String mofId = RefBaseObject.nextMofId();

	private RefPackage outer;

	private final Map nested = new LinkedHashMap();

	private final Map proxies = new HashMap();

	/** Gives this package's class proxy of the given interface (e.g. CubeClass). */
	protected synchronized RefClass refClassProxy(Class classProxyInterface) {
		RefClass proxy = (RefClass) proxies.get(classProxyInterface);
		if (proxy == null) {
			proxy = (RefClass) RefBaseObject.newProxy(classProxyInterface, new ClassProxy(this));
			proxies.put(classProxyInterface, proxy);
		}
		return proxy;
	}

	/** Gives this package's proxy of the given association interface. */
	protected synchronized RefAssociation refAssociationProxy(Class associationInterface) {
		RefAssociation proxy = (RefAssociation) proxies.get(associationInterface);
		if (proxy == null) {
			proxy = (RefAssociation) RefBaseObject.newProxy(associationInterface, new AssociationProxy(this, associationInterface));
			proxies.put(associationInterface, proxy);
		}
		return proxy;
	}

	protected void refAddNestedPackage(String name, RefPackage nestedPackage) {
		nested.put(name, nestedPackage);
		if (nestedPackage instanceof RefPackageBase) {
			((RefPackageBase) nestedPackage).outer = this;
		}
	}

	/**
	 * Declares that the multi-valued reference ownerEnd of ownerType and the single-valued partEnd
	 * of partType are the two ends of one association, so setting or adding on one side updates
	 * the other; an association proxy with these end names keeps its links there too.
	 * composite: partEnd refers to the composite owner.
	 */
	protected static void refAddReference(Class ownerType, String ownerEnd, Class partType, String partEnd, boolean composite) {
		RefBaseObject.addOpposite(ownerType, ownerEnd, partEnd, false, true);
		RefBaseObject.addOpposite(partType, partEnd, ownerEnd, composite, false);
	}

	public RefPackage refPackage(String nestedPackageName) {
		return (RefPackage) nested.get(nestedPackageName);
	}

	public Collection refAllPackages() {
		return Collections.unmodifiableCollection(nested.values());
	}

	public String refMofId() {
		return mofId;
	}

	public RefPackage refImmediatePackage() {
		return outer;
	}

	public RefPackage refOutermostPackage() {
		return outer == null ? this : outer.refOutermostPackage();
	}

	public Collection refVerifyConstraints(boolean deepVerify) {
		return null;
	}

	/**
	 * Class proxy: createXxx(...) makes an object implementing the method's return type, storing
	 * each argument as the attribute named by its parameter (isFoo gives "foo").
	 */
	static final class ClassProxy extends RefBaseObject implements InvocationHandler {

		final List all = Collections.synchronizedList(new ArrayList());

		ClassProxy(RefPackage owner) {
			set___ImmediatePackage(owner);
		}

		public Collection refAllOfClass() {
			synchronized (all) {
				return new ArrayList(all);
			}
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			Object result = dispatch(this, proxy, method, args);
			if (result != NONE) {
				return result;
			}
			if (!method.getName().startsWith("create") || !method.getReturnType().isInterface()) {
				throw new UnsupportedOperationException(method.toString());
			}
			RefBaseObject state = new ObjectProxy();
			Object object = newProxy(method.getReturnType(), state);
			state.set___ImmediatePackage(refImmediatePackage());
			state.refClass = (RefClass) proxy;
			Parameter[] params = method.getParameters();
			for (int i = 0; i < params.length; i++) {
				String name = params[i].getName();
				boolean is = name.length() > 2 && name.startsWith("is") && Character.isUpperCase(name.charAt(2));
				state.refSet(is ? feature(name, 2) : name, args[i]);
			}
			all.add(object);
			return object;
		}
	}

	/**
	 * Association proxy: the ends are named by the getters (getEnd(OtherEnd other)); the links
	 * are kept in the objects of both ends (see RefBaseObject), so all package instances share them.
	 */
	static final class AssociationProxy extends RefBaseObject implements InvocationHandler {

		private final String name;

		private final String[] ends = new String[2];

		private final Class[] types = new Class[2];

		AssociationProxy(RefPackage owner, Class association) {
			set___ImmediatePackage(owner);
			name = association.getName();
			Method[] methods = association.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method m = methods[i];
				if (m.getName().startsWith("get") && m.getParameterTypes().length == 1) {
					int e = ends[0] == null ? 0 : 1;
					ends[e] = feature(m.getName(), 3);
					types[1 - e] = m.getParameterTypes()[0];
					if (e == 0) {
						ends[1] = m.getParameters()[0].getName();
						types[0] = Collection.class.isAssignableFrom(m.getReturnType()) ? null : m.getReturnType();
					}
				}
			}
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			Object result = dispatch(this, proxy, method, args);
			if (result != NONE) {
				return result;
			}
			String n = method.getName();
			boolean getter = n.startsWith("get") && args != null && args.length == 1;
			boolean many = Collection.class.isAssignableFrom(method.getReturnType());
			// end: the end of the objects looked up or linked; args[0] is at the other end
			int end = getter ? (ends[0].equals(feature(n, 3)) ? 0 : 1) : 1 - endOf(method);
			RefBaseObject holder = stateOf(args[0]);
			if (holder == null || !getter && args[1] == null) {
				return getter ? (many ? Collections.EMPTY_LIST : null) : (Object) Boolean.FALSE;
			}
			synchronized (LOCK) {
				String key = key(name, args[0], ends[end]);
				Object links = holder.isMulti(key) ? holder.list(key, name, ends[end], ends[1 - end]) : holder.value(key);
				if (getter && links instanceof List) {
					return many ? links : ((List) links).isEmpty() ? null : ((List) links).get(0);
				}
				if (getter) {
					return !many ? links : links == null ? Collections.EMPTY_LIST : Collections.singletonList(links);
				}
				boolean linked = links instanceof List ? ((List) links).contains(args[1]) : links == args[1];
				if (n.equals("exists") || n.equals("add") == linked) {
					return Boolean.valueOf(n.equals("exists") && linked);
				}
				if (n.equals("add")) {
					connect(name, args[0], ends[1 - end], args[1], ends[end]);
				} else {
					disconnect(name, args[0], ends[1 - end], args[1], ends[end]);
				}
				return Boolean.TRUE;
			}
		}

		/** Gives the end of the first argument of exists/add/remove: by parameter name, else by type. */
		private int endOf(Method method) {
			Parameter p = method.getParameters()[0];
			for (int e = 0; e < 2; e++) {
				if (p.getName().equals(ends[e])) {
					return e;
				}
			}
			return types[1] != null && types[1].isAssignableFrom(p.getType()) && (types[0] == null || !types[0].isAssignableFrom(p.getType())) ? 1 : 0;
		}
	}
}
