package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It merges the app's mapper, whose dependencies are
 * added with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenmevex.ainovelwexpert.DataBinderMapperImpl());
  }
}
