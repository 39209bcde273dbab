/*
 * The app-level mapper that DataBindingUtil instantiates by name. It merges the mappers of the two
 * app modules: com.privara.customer (shopping part) and com.ixlenex.customer (wifi part).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * addMapper skips a mapper class it already holds and then adds the mapper's collectDependencies
   * recursively. The privara mapper brings baseAdapters, com.chad.library and com.dorvavel.lib_base;
   * it does not list the ixlenex mapper, so that one is added here too, and it brings
   * com.galleno.lib_base (its other three dependencies are already held). Each mapper ends up in
   * the list exactly once.
   */
  DataBinderMapperImpl() {
    addMapper(new com.privara.customer.DataBinderMapperImpl());
    addMapper(new com.ixlenex.customer.DataBinderMapperImpl());
  }
}
