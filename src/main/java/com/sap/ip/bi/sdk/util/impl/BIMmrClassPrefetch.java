package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefPackage;

/**
 * Helper class to prefetch the MMR Java classes of model classes.
 *
 */
public class BIMmrClassPrefetch
{

  /**
   * Failures are logged to this category before being rethrown as BIRuntimeException.
   */
  private static final Category category = BILoggingSetup.QUERY.getCategory();
  private static final Location location = Location.getLocation(BIMmrClassPrefetch.class);

  /**
   * Statistics of the fetched classes
   */
  static public class Info
  {
    /**
     * time is in milliseconds; count is the number of non-null results from the create and exists
     * calls made by instantiate.
     */
    public long time = 0;
    public int count = 0;
    public int avgTime = 0;
  }

  // パラメタオブジェクト
  private static final Object[] PARAMETERS0 = new Object[]
  {};
  /**
   * Argument list for exists, which is always invoked with two nulls. PARAMETERS0 is the empty
   * list for the getters and create methods.
   */
  private static final Object[] PARAMETERS2 = new Object[]
  { null, null };

  /**
   * Loads all submodel classes of a given model.
   * 
   * @param rootPkg
   *          the root package of the model
   * @param recursive
   *          whether sub packages are loaded as well
   * @return loading statistics of the fetched classes
   */
  public static Info load(RefPackage rootPkg, boolean recursive)
  {
    Info info = new Info();
    // time holds the start timestamp until the walk ends, then is replaced by the elapsed
    // milliseconds.
    info.time = System.currentTimeMillis();
    load(rootPkg, recursive, info);
    info.time = System.currentTimeMillis() - info.time;
    // Truncating average: 250 ms over 100 elements gives 2. With count 0 the double division
    // yields Infinity, or NaN when time is also 0, and the cast turns these into Integer.MAX_VALUE
    // or 0.
    info.avgTime = (int) ((double) info.time / info.count);
    return info;
  }

  /**
   * Load all classes as in the list.
   * 
   * @param rootPkg
   *          the root package of the model
   * @param classNames
   *          the names of the classes to load
   * @return loading statistics of the fetched classes
   */
  public static Info load(RefPackage rootPkg, List classNames)
  {
    Info info = new Info();
    info.time = System.currentTimeMillis();
    load(rootPkg, classNames, info);
    info.time = System.currentTimeMillis() - info.time;
    info.avgTime = (int) ((double) info.time / info.count);
    return info;
  }

  // 型モデルをメモリにロード
  private static void load(RefPackage pkg, boolean recursive, Info info)
  {
    // 再帰サブパッケージをロード
    if (recursive)
    {
      // Sub packages are walked depth-first before this package's own getters, all adding to the
      // same Info.
      Iterator i = pkg.refAllPackages().iterator();
      while (i.hasNext())
      {
        RefPackage subPkg = (RefPackage) i.next();
        load(subPkg, recursive, info);
      }
    }

    // パッケージのメソッドを取得
    Method methods[] = pkg.getClass().getDeclaredMethods();

    // 全メソッドを列挙
    for (int i = 0; i < methods.length; i++)
    {
      // Only methods declared on the concrete package class are seen, not inherited ones, in
      // unspecified order.
      Method method = methods[i];

      // get'Class'メソッドのみ
      if (method.getName().startsWith("get") && method.getName().indexOf('_') < 0 && Modifier.isPublic(method.getModifiers()))
      {

        // メソッドを起動して、クラスを構築
        Object typePkg = null;
        try
        {

          // Any failure here or inside instantiate, a BIRuntimeException included, is logged and
          // wrapped again, which stops the whole load.
          typePkg = method.invoke(pkg, PARAMETERS0);

          // モデルインスタンスを構築
          instantiate(typePkg, info);

        } catch (Exception e)
        {
          category.errorT(location, e.getLocalizedMessage());
          throw new BIRuntimeException(Locale.getDefault(), e);
        }
      }
    }
  }

  // 型モデルをメモリにロード
  private static void load(RefPackage rootPkg, List classNames, Info info)
  {
    // A null list loads nothing and leaves count at 0.
    if (classNames == null)
    {
      return;
    }

    Iterator i = classNames.iterator();
    while (i.hasNext())
    {

      // Elements must be Strings; this cast is outside the try blocks, so a ClassCastException
      // escapes unwrapped.
      String className = (String) i.next();

      // The getter is "get" plus the name exactly as given, e.g. "Cube" looks up getCube. The null
      // parameter-type array means no parameters. A missing getter aborts all remaining names.
      try
      {
        // 指定されたクラス用の'get'メソッド
        Method method = rootPkg.getClass().getDeclaredMethod("get" + className, null);
        // メソッドを起動して、クラスを構築
        Object typePkg = null;
        try
        {

          typePkg = method.invoke(rootPkg, PARAMETERS0);

          // モデルインスタンスを構築
          instantiate(typePkg, info);

        } catch (Exception e)
        {
          category.errorT(location, e.getLocalizedMessage());
          throw new BIRuntimeException(Locale.getDefault(), e);
        }

      } catch (NoSuchMethodException e)
      {
        category.errorT(location, e.getLocalizedMessage());
        throw new BIRuntimeException(Locale.getDefault(), e);
      }
    }
  }

  // 全インスタンスを構築
  private static void instantiate(Object typePkg, Info info)
  {
    // クラスのメソッドを取得
    Method methods[] = typePkg.getClass().getDeclaredMethods();

    // 全メソッドを列挙
    for (int i = 0; i < methods.length; i++)
    {
      // Only public, underscore-free create methods with no parameters are called; each call
      // builds one new element.
      Method method = methods[i];

      // create'Class'メソッドのみ
      if (method.getName().startsWith("create") && method.getName().indexOf('_') < 0 && Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0)
      {

        // メソッドを起動して、クラスを構築
        Object newModelElement;
        try
        {

          // モデルクラスを構築
          newModelElement = method.invoke(typePkg, PARAMETERS0);

          // Null results are not counted.
          if (newModelElement != null)
          {
            info.count++;
          }

        } catch (Exception e)
        {
          category.errorT(location, e.getLocalizedMessage());
          throw new BIRuntimeException(Locale.getDefault(), e);
        }
      }
      // exists() メソッドも2つの null 引数で起動
      else if (method.getName().equals("exists"))
      {
        // メソッドを起動して、クラスを構築
        Object newModelElement;
        // A primitive boolean result comes back boxed, so it is counted even when false.
        try
        {

          // モデルクラスを構築
          newModelElement = method.invoke(typePkg, PARAMETERS2);

          if (newModelElement != null)
          {
            info.count++;
          }

        } catch (Exception e)
        {
          category.errorT(location, e.getLocalizedMessage());
          throw new BIRuntimeException(Locale.getDefault(), e);
        }

      }
    }
  }

}
