package framework.builder;

import com.lorvodex.foundation.framework.v2.Component;

/** A part's component that its children's builders may also depend on. */
public interface BaseComponent<C> extends Component<C> {
}
