package ads;

/** The ad source that SecondProviders and ThirdProviders hand out through their adProvider. */
public interface AdSource {
}
