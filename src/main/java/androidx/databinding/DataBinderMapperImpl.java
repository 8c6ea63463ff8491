package androidx.databinding;

/**
 * DataBindingUtil's static initializer creates this class, which the data-binding compiler normally
 * generates. It hands every layout lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fj.hzx.hare.DataBinderMapperImpl());
    }
}
