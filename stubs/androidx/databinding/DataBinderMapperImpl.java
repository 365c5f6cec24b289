/* Small working replacement for the app-level androidx.databinding.DataBinderMapperImpl that an Android build
   generates (the data-binding runtime is not served here): hands the app's own mapper, and through it the
   library mappers it depends on, to DataBindingUtil. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.base.hamzavpn.DataBinderMapperImpl());
    }
}
