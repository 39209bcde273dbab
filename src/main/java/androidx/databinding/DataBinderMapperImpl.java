/*
 * The app-level mapper that DataBindingUtil instantiates by name. It merges the mappers of the app
 * modules: com.ixlenex.customer (wifi part) and com.privara.customer (shopping part).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * addMapper skips a mapper class it already holds and then adds the mapper's collectDependencies
   * recursively (baseAdapters, com.chad.library, com.dorvavel.lib_base, com.galleno.lib_base).
   */
  DataBinderMapperImpl() {
    addMapper(new com.ixlenex.customer.DataBinderMapperImpl());
    addMapper(new com.privara.customer.DataBinderMapperImpl());
  }
}
