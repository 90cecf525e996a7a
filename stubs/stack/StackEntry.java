package stack;

import java.util.List;

import org.koin.core.parameter.ParametersHolder;

/** Koin's ParametersHolder under the name the release build gave it. */
public class StackEntry extends ParametersHolder {
    public StackEntry(List<Object> values) {
        super(values, null);
    }
}
