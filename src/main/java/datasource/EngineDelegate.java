package datasource;

/* A data source of the engine. */
public class EngineDelegate {
}
